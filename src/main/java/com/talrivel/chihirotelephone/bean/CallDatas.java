package com.talrivel.chihirotelephone.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 通话记录列表的一行：同一天同一号码的通话归为一组，显示取组内第一条
 */
public class CallDatas implements Serializable {
    public List<CallInfo> callInfos;
    public Long date;
    public String name;
    public String number;
    public String address;
    public String mdInfo;
    public String hmInfo;
    public String type; // 0 呼入 1 呼出 2 未接
    public int flag; // 1 有联系人名 2 只有号码
}
