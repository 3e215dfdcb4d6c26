/*
 * Where a cell's value comes from: fixed content, a named parameter or list data.
 */
package com.galvivex.common.template.poi.excel.old;

public enum SourceType {
	
	CONSTANT(0),
	
	PARAM(1),
	
	LIST(2);
	
	private int type;

	private SourceType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
	
}
