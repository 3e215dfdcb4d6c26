/*
 * Patterns that mark template cells: list anchors, parameter placeholders and an empty-cell
 * marker.
 */
package com.galvivex.common.template.poi.excel.old;

public interface ExcelConstant {
	public static final String DATA_LIST_REGEXP ="#LIST#_.*";
	public static final String DATA_PARAM_REGEXP =".*\\#\\{.*\\}\\#.*";

	public static final String DATA_CELL_EMPTY ="#EMPTY#";

}
