/*
 * Holds a token, a user name and a long timestamp behind plain accessors; nothing here sets
 * defaults or checks the values.
 */
package com.zalrezo.simplegamebox.model;

public class User {

    /**
     * These fields are package-private, so code in this package can read them without the
     * accessors.
     */
    String Token;
    String UserName;
    long Timestamp;


    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }


    public long getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(long Timestamp) {
        this.Timestamp = Timestamp;
    }
}
