/*
 * Request parameter that holds only the office id.
 */
package com.wellebex.hosinfo.v1.activity;

class HosOffDetailReq {

    final long offId;

    HosOffDetailReq(long offId) {
        this.offId = offId;
    }
}
