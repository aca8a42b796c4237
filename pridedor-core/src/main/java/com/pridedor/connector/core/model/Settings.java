/*
 * Holds connector settings as the raw strings it was given and converts only the port and the
 * index-all flag, each time they are read, so a malformed value fails at the getter rather than at
 * construction.
 */
package com.pridedor.connector.core.model;

public class Settings {
    public Settings(String feederHost, String feederPort, String feederJwtToken, String instanceName, String indexAllObjects) {
        this.feederHost = feederHost;
        this.feederPort = feederPort;
        this.jwtToken = feederJwtToken;
        this.instanceName = instanceName;
        this.indexAllObjects = indexAllObjects;
    }

    private String feederHost;
    private String feederPort;
    private String indexAllObjects;
    private String jwtToken;
    private String instanceName;

    public String getFeederHost() {
        return feederHost;
    }
    public void setFeederHost(String feederHost) {
        this.feederHost = feederHost;
    }

    public Integer getFeederPort() {
        // Parses on every call: "8080" yields 8080, null yields 0, and a non-numeric string such
        // as "abc" throws NumberFormatException here.
        return (feederPort != null) ? Integer.parseInt(feederPort) : 0;
    }
    public void setFeederPort(String feederPort) {
        this.feederPort = feederPort;
    }

    public Boolean isIndexAllObjects() {
        // A null value counts as true; otherwise Boolean.parseBoolean applies, so "TRUE" yields
        // true and "yes" or "1" yields false.
        return (null == indexAllObjects || Boolean.parseBoolean(indexAllObjects));
    }
    public String getIndexAllObjects() {
        return indexAllObjects;
    }
    public void setIndexAllObjects(String indexAllObjects) {
        // The constructor keeps a null flag, which then reads as true above, but this setter turns
        // null into "false", which makes the flag read false.
        this.indexAllObjects = (null != indexAllObjects) ? indexAllObjects : "false";
    }

    public String getJwtToken() {
        return jwtToken;
    }
    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public String getInstanceName() {
        return instanceName;
    }
    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }
}
