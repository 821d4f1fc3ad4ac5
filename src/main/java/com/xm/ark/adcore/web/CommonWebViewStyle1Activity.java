package com.xm.ark.adcore.web;

public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
