/*
 * Chainable user profile that is sent to React Native as a WritableMap. The setters return this,
 * and getWritableMap copies only non-null fields, so unset fields are left out rather than sent as
 * null.
 */
package com.brarenor.messengerclient.config.bean;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class SPRMessengerUser {
    private String id;
    private String firstName;
    private String lastName;
    private String profileImageUrl;
    /**
     * The setter and getter are named phoneNumber, but getWritableMap writes this value under the
     * key "phoneNo".
     */
    private String phoneNo;
    private String email;
    private String hash;

    public SPRMessengerUser setUserId(String id) {
        this.id = id;
        return this;
    }

    public String getUserId() {
        return this.id;
    }

    public SPRMessengerUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public SPRMessengerUser setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public String getLastName() {
        return this.lastName;
    }

    public SPRMessengerUser setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
        return this;
    }

    public String getProfileImageUrl() {
        return this.profileImageUrl;
    }

    public SPRMessengerUser setPhoneNumber(String phoneNo) {
        this.phoneNo = phoneNo;
        return this;
    }

    public String getPhoneNumber() {
        return this.phoneNo;
    }

    public SPRMessengerUser setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getEmail() {
        return this.email;
    }

    public SPRMessengerUser setHash(String hash) {
        this.hash = hash;
        return this;
    }

    public String getHash() {
        return this.hash;
    }

    /**
     * Builds a new map on each call, with keys matching the field names. For example, a user with
     * only the id and email set gives a map with just "id" and "email".
     */
    public WritableMap getWritableMap() {
        WritableMap writableMap = Arguments.createMap();
        if (id != null)
            writableMap.putString("id", id);
        if (firstName != null)
            writableMap.putString("firstName", firstName);
        if (lastName != null)
            writableMap.putString("lastName", lastName);
        if (profileImageUrl != null)
            writableMap.putString("profileImageUrl", profileImageUrl);
        if (phoneNo != null)
            writableMap.putString("phoneNo", phoneNo);
        if (email != null)
            writableMap.putString("email", email);
        if (hash != null)
            writableMap.putString("hash", hash);
        return writableMap;
    }
}
