/*
 * One logo entry; LogoFetchResponse.getPath returns the path of the first entry only.
 */
package com.ia.developmentcheck.api.responseData;

public class LogoData {
    String path;

    public String getPath() {
        return path;
    }
}
