package com.mivitec.employ.furypraise.test.domain;

public class LanuageArray {
}
