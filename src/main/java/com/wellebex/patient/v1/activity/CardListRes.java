/*
 * Package-private holder for CardBizType, whose only constant is hospital.
 */
package com.wellebex.patient.v1.activity;

/**
 * 就诊卡业务类型
 */
class CardListRes {
    enum CardBizType { hospital }
}
