package com.mivitec.employ.furypraise.login.modle.domain;

public class UserInfo {
}
