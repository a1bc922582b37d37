/*
 * Stand-in for the host app's login service: it knows the logged-in user's id, or none (then
 * getUserInfo is null).
 */
package com.alipay.mobile.framework.service.ext.security;

public class AuthService {
    private final UserInfo userInfo;

    public AuthService(String userId) {
        this.userInfo = userId == null ? null : new UserInfo(userId);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {
        private final String userId;

        UserInfo(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
