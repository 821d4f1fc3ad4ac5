package com.quavafen.stepaward.business.net.bean.guide;

/**
 * 新人奖励的答复
 */
public class GuideRewardInfo {
}
