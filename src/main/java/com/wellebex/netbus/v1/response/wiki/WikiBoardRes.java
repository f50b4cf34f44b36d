/*
 * Holds one wiki board entry: a category name, remark, sort index, logo, and the ids of its
 * category and parent category. Both ids are kept as primitive longs but exposed as Long through
 * the getters and setters.
 */
package com.wellebex.netbus.v1.response.wiki;

/**
 * 百科看板返回参数
 */
public class WikiBoardRes {

	/**
	 * @desc 分类名称(三级)
	 */
	private String name;

	/**
	 * @desc 备注(分类描述)
	 */
	private String remark;

	/**
	 * @desc 层级排序
	 */
	private Integer indexSort;

	/**
	 * @desc 信息Id(所属四级分类)
	 */
	private long metaId;

	/**
	 * @desc 信息父Id(所属三级分类)
	 */
	private long metaPid;

	/**
	 * @desc logo图片
	 */
	private String logo;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Integer getIndexSort() {
		return indexSort;
	}

	public void setIndexSort(Integer indexSort) {
		this.indexSort = indexSort;
	}

	/**
	 * Boxes the primitive field, so this never returns null; it is 0 when unset.
	 */
	public Long getMetaId() {
		return metaId;
	}

	/**
	 * Unboxes its argument, so passing null throws NullPointerException.
	 */
	public void setMetaId(Long metaId) {
		this.metaId = metaId;
	}

	public Long getMetaPid() {
		return metaPid;
	}

	/**
	 * Same unboxing as setMetaId: a null argument throws NullPointerException.
	 */
	public void setMetaPid(Long metaPid) {
		this.metaPid = metaPid;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

}
