/*
 * Data holder for a member's profile, experience, points, brokerage flag and UserLevel, plus
 * access and refresh tokens with their expiresTime.
 */
package com.callerix.gbzz.bean;

public class Member {
    public Long userId;

    public String openid;

    public String avatar;

    public String nickname;

    public String mobile;

    public String birthday;

    public Integer sex;

    public Integer experience;

    public Integer point;

    public Boolean brokerageEnabled;

    public UserLevel level;

    public String accessToken;

    public String refreshToken;

    public Long expiresTime;
}
