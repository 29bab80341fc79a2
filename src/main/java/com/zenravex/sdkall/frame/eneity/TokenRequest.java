/*
 * Token and its type, which checkToken posts to the back end as form fields.
 */
package com.zenravex.sdkall.frame.eneity;

public class TokenRequest {
    public String type;
    public String token;
}
