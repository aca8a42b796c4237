package com.atlassian.confluence.core;

import com.atlassian.confluence.security.PermissionManager;
import com.atlassian.confluence.user.AuthenticatedUserThreadLocal;
import com.atlassian.confluence.user.ConfluenceUser;
import com.opensymphony.xwork2.ActionSupport;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for Confluence's API: the base of Confluence's actions, on Struts' ActionSupport.
 */
public class ConfluenceActionSupport extends ActionSupport {
    @Autowired
    protected PermissionManager permissionManager;

    public ConfluenceUser getAuthenticatedUser() {
        return AuthenticatedUserThreadLocal.get();
    }

    public HttpServletRequest getCurrentRequest() {
        return ServletActionContext.getRequest();
    }
}
