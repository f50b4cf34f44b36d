package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's overlay on the map. */
public abstract class Overlay {
}
