package com.wellebex.hospitalcloud.hos.bj.geriatricHospital;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
