/*
 * Mutable holder of one section: an id, a section name and its list of HosOffLocEntity items, set
 * through the full constructor or the setters. getOffs returns the stored list itself rather than
 * a copy.
 */
package com.wellebex.hosnavi.v1.entity;

import java.util.List;

public class HosOffSectionEntity {
	private String id;
	private String offSection;
	private List<HosOffLocEntity> offs;
	
	public HosOffSectionEntity() {}
	
	public HosOffSectionEntity(String id, String offSection,List<HosOffLocEntity> offs) {
		this.id = id;
		this.offSection = offSection;
		this.offs = offs;
	}
	
	public String getId() {
		return id;
	}
	public List<HosOffLocEntity> getOffs() {
		return offs;
	}
	public String getOffSection() {
		return offSection;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setOffs(List<HosOffLocEntity> offs) {
		this.offs = offs;
	}
	public void setOffSection(String offSection) {
		this.offSection = offSection;
	}

	@Override
	public String toString() {
		// The printed label is SectionEntity.
		return "SectionEntity [id=" + id + ", offSection=" + offSection
				+ ", offs=" + offs + "]";
	}

}
