package com.mivitec.employ.furypraise.note.modle.domain;

public class LatitudeDetail {
}
