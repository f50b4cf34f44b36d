/*
 * Holds three configuration strings, a display name, a marker name and a logo name, with plain
 * getters and setters; nothing is validated and each stays null until set.
 */
package com.wellebex.hosnavi.v1.entity.config;

/**
 * 搜狗信息配置
 */

public class SogoItemConfigEntity {
	private String sogoName;// 搜狗名称
	private String sogoMarker;// marker名称
	private String sogoLogo;// logo名称

	public String getSogoLogo() {
		return sogoLogo;
	}

	public String getSogoMarker() {
		return sogoMarker;
	}

	public String getSogoName() {
		return sogoName;
	}

	public void setSogoLogo(String sogoLogo) {
		this.sogoLogo = sogoLogo;
	}

	public void setSogoMarker(String sogoMarker) {
		this.sogoMarker = sogoMarker;
	}

	public void setSogoName(String sogoName) {
		this.sogoName = sogoName;
	}

	@Override
	public String toString() {
		// The printed label is SogouItemConfigEntity.
		return "SogouItemConfigEntity [sogoName=" + sogoName + ", sogoMarker="
				+ sogoMarker + ", sogoLogo=" + sogoLogo + "]";
	}

}
