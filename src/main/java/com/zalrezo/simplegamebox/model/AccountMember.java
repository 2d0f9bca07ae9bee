package com.zalrezo.simplegamebox.model;

import java.io.Serializable;

/**
 * 账号检查结果中的会员信息。
 */
public class AccountMember implements Serializable {
}
