/*
 * Builds the recent-calls list from the system call log. It reads up to 20 incoming, outgoing or
 * missed calls, newest first, and fills a missing name from the cached contacts. Each call becomes
 * a CallInfo with display labels for day, time, duration and place. getCallHistoryList then groups
 * these by day label, and within a day by number, making one CallDatas per group, and sorts the
 * groups newest first. getCallList does the reverse and flattens the cached call records back into
 * single calls.
 */
package com.talrivel.chihirotelephone.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.text.TextUtils;

import com.talrivel.chihirotelephone.bean.CallDatas;
import com.talrivel.chihirotelephone.bean.CallInfo;
import com.talrivel.chihirotelephone.cache.CacheStoreKt;
import com.talrivel.chihirotelephone.contacts.ShareContactsBean;
import com.talrivel.chihirotelephone.utils.PhoneUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CallRecordsHelper {


    /**
     * 通话记录，按日期和号码分组，按日期倒序返回
     */
    public static List<CallDatas> getCallHistoryList(Context context) {

        List<CallInfo> callList = new ArrayList<CallInfo>();
        ContentResolver resolver = context.getContentResolver();
        // DEFAULT_SORT_ORDER sorts by date descending, so rows come newest first and the 20-call
        // cap keeps the most recent ones.
        Cursor cursor = resolver.query(CallLog.Calls.CONTENT_URI, // 查询通话记录的URI
                new String[]{CallLog.Calls.CACHED_NAME// 通话记录的联系人
                        , CallLog.Calls.NUMBER// 通话记录的电话号码
                        , CallLog.Calls.TYPE// 通话类型
                        , CallLog.Calls.DATE// 通话时间
                        , CallLog.Calls.DURATION// 通话时长
                        , CallLog.Calls._ID // id
                }
                , null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        // With no cursor or no rows, callList stays empty and the method returns an empty list.
        if (cursor != null && cursor.getCount() > 0) {
            Date now = new Date(System.currentTimeMillis());
            // curDate is today's date as yyyy-MM-dd; each call's date is compared with it to pick
            // a day label.
            String curDate = new SimpleDateFormat("yyyy-MM-dd").format(now);
            // Only accepted rows count toward the limit of 20; rows skipped by the type switch do
            // not, so more than 20 rows may be read.
            while (cursor.moveToNext() && callList.size() < 20) {

                String name = cursor.getString(0);
                String number = cursor.getString(1);
                // The cached contact list is only searched with the contacts permission; the loop
                // has no break, so if several cached entries share the number, the last one's name
                // is used.
                if (PermissionHelper.INSTANCE.hasConantPermission()) {
                    if (name == null || name.equals("")) {
                        //如果没有读取到联系人，则从缓存的通讯录上读取
                        for (ShareContactsBean item : CacheStoreKt.getContactsList()) {
                            if (TextUtils.equals(number, item.getPhone())) {
                                name = item.getName();
                            }
                        }
                    }
                }


                String type;
                // Maps the call type to the app's codes: incoming is 0, outgoing is 1 and missed
                // is 2; any other type skips the row through continue, so it gets no CallInfo.
                switch (Integer.parseInt(cursor.getString(2))) {
                    case CallLog.Calls.INCOMING_TYPE: // 呼入电话
                        type = "0";
                        break;
                    case CallLog.Calls.OUTGOING_TYPE: // 呼出电话
                        type = "1";
                        break;
                    case CallLog.Calls.MISSED_TYPE: // 未接无应答
                        type = "2";
                        break;
                    default:
                        continue;
                }
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat dateformat = new SimpleDateFormat("MM月dd日 HH:mm");
                Date date = new Date(Long.parseLong(cursor.getString(3)));
                String dateInfo = dateformat.format(date);
                String mdInfo = formatter.format(date);
                // Day label rules: a date equal to today gives 今天; the same year and month with a
                // day one less gives 昨天, e.g. a call on the 14th seen on the 15th; other days of
                // this month or year give MM-dd; a date in another year keeps the full yyyy-MM-dd.
                if (mdInfo.equals(curDate)) {
                    mdInfo = "今天";
                } else if (curDate.contains(mdInfo.substring(0, 7))) {
                    SimpleDateFormat formatter2 = new SimpleDateFormat("dd");
                    int day1 = Integer.parseInt(formatter2.format(date));
                    int day2 = Integer.parseInt(formatter2.format(now));
                    if (day2 - day1 == 1) {
                        mdInfo = "昨天";
                    } else {
                        mdInfo = new SimpleDateFormat("MM-dd").format(date);
                    }
                } else if (curDate.contains(mdInfo.substring(0, 4))) {
                    mdInfo = new SimpleDateFormat("MM-dd").format(date);
                }
                SimpleDateFormat dateformat2 = new SimpleDateFormat("HH:mm");
                String hmInfo = dateformat2.format(date);
                // 通话时长
                String callDurationStr = "";
                // Duration in seconds is split into minutes and remaining seconds; 125 gives 2分5秒,
                // 120 gives 2分0秒 and 45 gives 45秒. Text is only built for a non-zero duration.
                int callDuration = Integer.parseInt(cursor.getString(4));
                int callDurtionSecond = callDuration % 60;
                int callDurationMinute = callDuration / 60;
                if (callDuration > 0) {
                    if (callDurationMinute > 0) {
                        callDurationStr = callDurationMinute + "分" + callDurtionSecond + "秒";
                    } else {
                        callDurationStr = callDurtionSecond + "秒";
                    }
                }
                // The raw millisecond date is stored alongside the labels because the final sort
                // orders groups by it.
                CallInfo callinfo = new CallInfo();
                callinfo.setDate(Long.parseLong(cursor.getString(3)));
                callinfo.setContactId(cursor.getString(5));
                // flag 1 means name holds a contact name; flag 2 means no name was found and name
                // holds the number instead.
                if (!TextUtils.isEmpty(name)) {
                    callinfo.setName(name);
                    callinfo.setFlag(1);
                } else {
                    callinfo.setName(number);
                    callinfo.setFlag(2);
                }
                callinfo.setNumber(number);
                callinfo.setMdInfo(mdInfo);
                callinfo.setHmInfo(hmInfo);
                callinfo.setType(type);
                String address = PhoneUtil.getPhoneAddress(number);
                callinfo.setAddress(address);
                if (!TextUtils.isEmpty(callDurationStr)) {
                    callinfo.setCallDurationStr(callDurationStr);
                } else {
                    // A duration of zero leaves callDurationStr empty, so it is shown as 0.0秒.
                    callinfo.setCallDurationStr("0.0秒");
                }
                callinfo.setCallDate(dateInfo);
                callList.add(callinfo);
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        List<CallDatas> list = new ArrayList<>();
        // Two-level grouping, first by day label and then within each day by number, so one
        // CallDatas stands for all calls with one number on one day; three calls from the same
        // number today become one entry holding three CallInfo.
        Map<String, List<CallInfo>> posMap = groupListOrderByMd(callList);
        Iterator<Map.Entry<String, List<CallInfo>>> entries = posMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, List<CallInfo>> entry = entries.next();
            //对每个日期中的通话进行再按号码分组
            Map<String, List<CallInfo>> groupMaps = groupListOrderByNumber(entry.getValue());
            Iterator<Map.Entry<String, List<CallInfo>>> groupEntries = groupMaps.entrySet().iterator();
            while (groupEntries.hasNext()) {
                Map.Entry<String, List<CallInfo>> groupEntry = groupEntries.next();
                CallDatas posDatas = new CallDatas();
                posDatas.callInfos = groupEntry.getValue();
                // Each group's summary fields come from its first call; grouping keeps callList
                // order, which is newest first, so these are the latest call's values.
                posDatas.date = posDatas.callInfos.get(0).getDate();
                posDatas.name = posDatas.callInfos.get(0).getName();
                posDatas.number = posDatas.callInfos.get(0).getNumber();
                posDatas.address = posDatas.callInfos.get(0).getAddress();
                posDatas.mdInfo = posDatas.callInfos.get(0).getMdInfo();
                posDatas.hmInfo = posDatas.callInfos.get(0).getHmInfo();
                posDatas.type = posDatas.callInfos.get(0).getType();
                posDatas.flag = posDatas.callInfos.get(0).getFlag();

                list.add(posDatas);
            }
        }


        //根据日期对list进行排序
        Collections.sort(list, new Comparator<CallDatas>() {
            @Override
            public int compare(CallDatas posDatas, CallDatas item_posDatas) {
                // HashMap iteration order is arbitrary, so this sort alone orders the result;
                // comparing the second argument's date with the first gives descending order,
                // newest group first.
                return item_posDatas.date.compareTo(posDatas.date);
            }
        });
        return list;
    }


    /**
     * 对通话集合先按日期分组
     * 返回map类型
     */
    public static Map<String, List<CallInfo>> groupListOrderByMd(List<CallInfo> list) {
        // Within each bucket, calls keep the order of the input list; the map's key order is not
        // defined.
        Map<String, List<CallInfo>> map = new HashMap<String, List<CallInfo>>();
        for (CallInfo posInfo : list) {
            List<CallInfo> groupList;
            groupList = map.get(posInfo.getMdInfo());
            if (groupList == null) {
                groupList = new ArrayList<CallInfo>();
                groupList.add(posInfo);
                map.put(posInfo.getMdInfo(), groupList);
            } else {
                groupList.add(posInfo);
            }
        }
        return map;
    }

    /**
     * 对通话集合按号码分组
     * 返回map类型
     */
    public static Map<String, List<CallInfo>> groupListOrderByNumber(List<CallInfo> list) {
        // Calls are keyed by the raw number string, so the same number written two ways lands in
        // separate groups; a null number is a valid HashMap key and forms its own group.
        Map<String, List<CallInfo>> map = new HashMap<String, List<CallInfo>>();
        for (CallInfo posInfo : list) {
            List<CallInfo> groupList;
            groupList = map.get(posInfo.getNumber());
            if (groupList == null) {
                groupList = new ArrayList<CallInfo>();
                groupList.add(posInfo);
                map.put(posInfo.getNumber(), groupList);
            } else {
                groupList.add(posInfo);
            }
        }
        return map;
    }


    //获取一个列表集合
    public static List<CallInfo> getCallList(Context context) {
        // Reads the cached grouped records rather than the call log, and returns every call of
        // every group in cache order.
        List<CallInfo> callList = new ArrayList<>();

        //展开
        for (CallDatas entry : CacheStoreKt.getCallRecords()) {
            callList.addAll(entry.callInfos);
        }
        return callList;
    }
}
