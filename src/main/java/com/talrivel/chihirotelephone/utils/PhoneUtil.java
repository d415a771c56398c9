/*
 * Looks up which region of mainland China a phone number belongs to and which carrier serves it,
 * using libphonenumber's validator, carrier mapper and offline geocoder. Each lookup parses the
 * string into a national number under country code 86, so every input is read as a Chinese number.
 * getPhoneModel validates the number and then splits the geocoder's Chinese description into
 * province and city. getPhoneAddress and getTelAddress turn that model into display text, and fall
 * back to 中国 when the number is invalid or its description fits none of the patterns.
 */
package com.talrivel.chihirotelephone.utils;

import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;
import com.talrivel.chihirotelephone.bean.PhoneModel;

import java.util.Locale;

/**
 * @instructions: 手机号归属地
 */
public class PhoneUtil {

    /**
     * Set on every PhoneNumber built here, and the input is never stripped of its own prefix, so a
     * string such as "8613800000000" becomes a national number that already contains 86.
     */
    private static final int COUNTRY_CODE=86;  //中国
    /**
     * Matched by exact equality against the geocoder text, and the province name is this entry
     * with 市 removed.
     */
    private static final String[] MUNICIPALITY= {"北京市","天津市","上海市","重庆市"};
    /**
     * Matched as prefixes of the geocoder text and checked before the 省 split, because none of
     * these entries contains 省.
     */
    private static final String[] AUTONOMOUS_REGION= {"新疆","内蒙古","西藏","宁夏","广西"};
    /**
     * Shared library singletons, fetched once when the class loads and reused by every lookup
     * below.
     */
    private static PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    private  static PhoneNumberToCarrierMapper carrierMapper = PhoneNumberToCarrierMapper.getInstance();
    private static PhoneNumberOfflineGeocoder geocoder = PhoneNumberOfflineGeocoder.getInstance();

    /**
     * 检查手机号码是否合法
     * @param number 手机号码.
     * @return true 手机号码合法, 否则false.
     */
    public static boolean checkPhoneNumber(String number) {
        try {
            // Null, empty, non-digit or out-of-range input throws NumberFormatException here, so
            // the method returns false instead of failing.
            long phone=Long.parseLong(number);
            Phonenumber.PhoneNumber p=new Phonenumber.PhoneNumber();
            p.setCountryCode(COUNTRY_CODE);
            p.setNationalNumber(phone);
            return phoneNumberUtil.isValidNumber(p);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 检查手机号码是所属运营商
     *
     * @param number 手机号
     * @return 移动/联通/电信
     */
    public static String getCarrier(String number) {
        // Unlike checkPhoneNumber, this method does not catch a parse failure, so callers validate
        // first, as getPhoneModel does.
        long phone=Long.parseLong(number);
        Phonenumber.PhoneNumber p=new Phonenumber.PhoneNumber();
        p.setCountryCode(COUNTRY_CODE);
        p.setNationalNumber(phone);
        // The English name is requested so that the switch can match fixed strings. Any other
        // result, including an empty name for a number with no carrier data, becomes "" below, and
        // the address methods render that as 固话.
        String carrier = carrierMapper.getNameForNumber(p, Locale.ENGLISH);

        switch (carrier) {
            case "China Mobile":
                carrier = "移动";
                break;
            case "China Unicom":
                carrier = "联通";
                break;
            case "China Telecom":
                carrier = "电信";
                break;
            default:
                carrier = "";
                break;
        }
        return carrier;
    }

    /**
     * 获取手机号对应的归属地
     *
     * @param number 手机号
     * @return 归属地
     */
    public static String getGeo(String number) {
        long phone=Long.parseLong(number);
        Phonenumber.PhoneNumber p=new Phonenumber.PhoneNumber();
        p.setCountryCode(COUNTRY_CODE);
        p.setNationalNumber(phone);
        // Returns a Chinese description such as 广东省深圳市, which getPhoneModel then splits.
        return geocoder.getDescriptionForNumber(p, Locale.CHINESE);
    }

    /**
     * Returns null for an invalid number, and also when the description matches none of the three
     * patterns below.
     */
    public static PhoneModel getPhoneModel(String number) {
        if (!checkPhoneNumber(number)) {
            return null;
        }
        String geo = getGeo(number);
        PhoneModel model=new PhoneModel();
        model.setCarrier(getCarrier(number));
        // For a description of 北京市, the province becomes 北京 and the city stays 北京市.
        for (String s : MUNICIPALITY) {
            if (geo.equals(s)){
                model.setProvinceName(s.replace("市",""));
                model.setCityName(s);
                return model;
            }
        }
        // For a description of 新疆乌鲁木齐市, the province becomes 新疆 and the city becomes 乌鲁木齐市. Note
        // that replace removes every occurrence of the prefix, not only the first.
        for (String s : AUTONOMOUS_REGION) {
            if (geo.startsWith(s)){
                model.setProvinceName(s);
                model.setCityName(geo.replace(s,""));
                return model;
            }
        }
        // For 广东省深圳市 the split gives 广东 and 深圳市. Plain 广东省 gives one element, because split drops
        // trailing empty strings, so it falls through to null.
        String[] strs = geo.split("省");
        if (strs.length==2){
            model.setProvinceName(strs[0]);
            model.setCityName(strs[1]);
            return model;
        }
        return null;
    }

    public static String getPhoneAddress(String number) {

        String value;

        if (!checkPhoneNumber(number)) {
            value= "[中国]";
            return value;
        }
        // getPhoneModel runs the validity check again, so a null here means only that the
        // description could not be split.
        PhoneModel phoneModel = PhoneUtil.getPhoneModel(number);
        if (phoneModel==null){
            value= "[中国]";
        }else if (!TextUtils.isEmpty(phoneModel.getCarrier())){
            // Produces text such as [广东深圳市移动]. An empty carrier takes the 固话 branch instead.
            value = "[" + phoneModel.getProvinceName() + phoneModel.getCityName() + phoneModel.getCarrier() +"]";
        }else {
            value = "[" + phoneModel.getProvinceName() + phoneModel.getCityName() + "固话"  +"]";
        }
        return value;

    }
    public static String getTelAddress(String number) {

        String value;

        if (!checkPhoneNumber(number)) {
            value= "中国";
            return value;
        }
        // Makes the same choice as getPhoneAddress, but without the surrounding brackets.
        PhoneModel phoneModel = PhoneUtil.getPhoneModel(number);
        if (phoneModel==null){
            value= "中国";
        }else if (!TextUtils.isEmpty(phoneModel.getCarrier())){
            value = phoneModel.getProvinceName() + phoneModel.getCityName() + phoneModel.getCarrier();
        }else {
            value = phoneModel.getProvinceName() + phoneModel.getCityName() + "固话" ;
        }
        return value;

    }


}
