package com.mivitec.employ.furypraise.note.modle.domain;

public class LeaderBoard {
}
