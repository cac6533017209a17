package com.mivitec.employ.furypraise.position.modle.domain;

public class CompanyDetail {
}
