/*
 * Holds help-text resource IDs as ints; two are compile-time constants and two are assigned in a
 * static block.
 */
package unnamed;

/**
 * 자동 생성된 리소스 ID 목록
 */
public final class HelpTextResIds
{
	public static final int about = 2131034112;

	public static final int head_appendix;

	public static final int help_not_found;

	public static final int license_text = 2131034117;

	static
	{
		head_appendix = 2131034115;
		help_not_found = 2131034116;
	}

}
