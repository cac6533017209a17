package com.mivitec.employ.furypraise.mine.modle.domain;

public class BankCard {
}
