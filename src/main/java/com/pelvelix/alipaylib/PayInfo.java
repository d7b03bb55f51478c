/*
 * Holds five order fields set through setters and renders them, followed by three fixed fields, as
 * one quoted key=value string joined with &. A field never set is printed as the text null inside
 * its quotes, through ordinary string concatenation.
 */
package com.pelvelix.alipaylib;

/**
 * 支付宝订单信息；toString 拼出 key="value"&key="value" 形式的订单串。
 */
public class PayInfo {
    private String out_trade_no;
    private String subject;
    private String body;
    private String total_fee;
    private String notify_url;

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    @Override
    public String toString() {
        // Values are inserted verbatim with no escaping, and the order is fixed. For example,
        // total_fee "0.01" becomes total_fee="0.01", and the three constant pairs always come
        // last.
        return "out_trade_no=\"" + out_trade_no + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + total_fee + "\""
                + "&notify_url=\"" + notify_url + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\"";
    }
}
