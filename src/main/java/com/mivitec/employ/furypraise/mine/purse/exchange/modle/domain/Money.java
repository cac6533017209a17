package com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain;

public class Money {
}
