package com.talrivel.chihirotelephone.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 联系人/号码详情，在列表和详情页之间传递
 */
public class ContactDetailsInfo implements Serializable {
    public String name;
    public String contactId;
    public String number;
    public int type;
    public int flag;
    public List<PhoneInfo> phoneDatas;
    public List<CallRecordInfo> callRecords;

    /**
     * 联系人的一个号码
     */
    public class PhoneInfo implements Serializable {
        public String number;
        public String address;
        public boolean isShow;
    }

    /**
     * 一条通话记录
     */
    public class CallRecordInfo implements Serializable {
        public int type;
        public String contactId;
        public String callSource;
        public String callTime;
        public String totalTime;
    }
}
