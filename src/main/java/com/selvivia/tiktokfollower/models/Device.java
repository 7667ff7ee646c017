/*
 * Holds one device row: its id, the coin balance, the token, and the hash type and key that
 * ServerRequests.addStamp digests with. It has plain getters and setters; updateHashKey changes
 * the key and type and saves the row.
 */
package com.selvivia.tiktokfollower.models;

/**
 * The device row of the local database: the device login's hash and token, and the coin balance,
 * which lives here rather than on the users.
 */
public class Device {
    int id;
    int coin;
    int hash_type;
    String hash_key;
    String token;

    public int getCoin() {
        return coin;
    }

    public String getHash_key() {
        return hash_key;
    }

    public int getHash_type() {
        return hash_type;
    }

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setHash_key(String hash_key) {
        this.hash_key = hash_key;
    }

    public void setHash_type(int hash_type) {
        this.hash_type = hash_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
