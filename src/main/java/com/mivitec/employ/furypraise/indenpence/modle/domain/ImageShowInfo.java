package com.mivitec.employ.furypraise.indenpence.modle.domain;

public class ImageShowInfo {
}
