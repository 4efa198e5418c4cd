/*
 * Plain data holder for one bank card record: bank name and code, card BIN, cc and phone, each a
 * String read and written through its own getter and setter with no checks.
 */
package com.telnonia.yywlib.lib.data;

public class BankCardEntity {
    /**
     * All fields start null and accept any value, including empty strings.
     */
    private String bank_name;
    private String bank_code;
    private String card_bin;
    private String cc;
    private String phone;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getCard_bin() {
        return card_bin;
    }

    public void setCard_bin(String card_bin) {
        this.card_bin = card_bin;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
