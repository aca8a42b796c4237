package com.atlassian.confluence.security;

/**
 * Stand-in for Confluence's API: a kind of permission.
 */
public enum Permission {
    VIEW
}
