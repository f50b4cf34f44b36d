package com.wellebex.hosnavi.v1.entity;

/**
 * 科室分组中的一个地点
 */
public class HosOffLocEntity {
}
