// Stand-in for the vivo ad SDK: there is no ad server to send this to.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {}
}
