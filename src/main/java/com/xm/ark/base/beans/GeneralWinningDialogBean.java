package com.xm.ark.base.beans;

/** What a winning dialog shows. */
public class GeneralWinningDialogBean {
}
