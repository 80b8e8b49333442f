/*
 * Login request body; the public fields serialise under the keys username and password.
 */
package com.ia.developmentcheck.api.requestData;

public class LoginDetails {
    public String username;
    public String password;

    public LoginDetails(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
