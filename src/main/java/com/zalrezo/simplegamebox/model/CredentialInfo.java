package com.zalrezo.simplegamebox.model;

/**
 * The credential that account/login returns: the login state of User (userName, token,
 * timestamp).
 */
public class CredentialInfo extends User {
}
