/*
 * Holds shared constants for the package: a version string, a display name for each GradeLevel,
 * and an ordered list of feature keys. Both collections are filled in static blocks when the class
 * is initialized, so they are populated before any outside code can read them.
 */
package com.qualatec.thrift.cloudcampus;

import cn.jiajixin.nuwa.Hack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GradeConstants {
	/**
	 * The version string is a compile-time constant, so code in other classes that reads it gets
	 * the value inlined at its own compile time.
	 */
	public static final String version = "1.9";

	/**
	 * Keyed by GradeLevel, with one Chinese display label per level from the four kindergarten
	 * levels through the third high-school year, plus a label for T_AllGrades. A get for a level
	 * with no entry returns null.
	 */
	public static final Map<GradeLevel, String> gradeNames = new HashMap<GradeLevel, String>();

	static{
		gradeNames.put(GradeLevel.T_Kindergarten_SSml, "小小班");
		gradeNames.put(GradeLevel.T_Kindergarten_Sml, "小班");
		gradeNames.put(GradeLevel.T_Kindergarten_Mid, "中班");
		gradeNames.put(GradeLevel.T_Kindergarten_Big, "大班");
		gradeNames.put(GradeLevel.T_PrimaryOne, "一年级");
		gradeNames.put(GradeLevel.T_PrimaryTwo, "二年级");
		gradeNames.put(GradeLevel.T_PrimaryThree, "三年级");
		gradeNames.put(GradeLevel.T_PrimaryFour, "四年级");
		gradeNames.put(GradeLevel.T_PrimaryFive, "五年级");
		gradeNames.put(GradeLevel.T_PrimarySix, "六年级");
		gradeNames.put(GradeLevel.T_JuniorOne, "初一");
		gradeNames.put(GradeLevel.T_JuniorTwo, "初二");
		gradeNames.put(GradeLevel.T_JuniorThree, "初三");
		gradeNames.put(GradeLevel.T_HighOne, "高一");
		gradeNames.put(GradeLevel.T_HighTwo, "高二");
		gradeNames.put(GradeLevel.T_HighThree, "高三");
		gradeNames.put(GradeLevel.T_AllGrades, "所有年级");
	}

	/**
	 * Insertion order is kept. The first ten entries are plain keys and the last ten carry a
	 * "lesson." prefix.
	 */
	public static final List<String> featureNames = new ArrayList<String>();
	static{
		featureNames.add("fineMicroLesson");
		featureNames.add("teacherAnswer");
		featureNames.add("studentAnswer");
		featureNames.add("interestingMathematics");
		featureNames.add("experimentalBase");
		featureNames.add("excellentArticle");
		featureNames.add("xinhuaDictionary");
		featureNames.add("wordSolitaire");
		featureNames.add("growthSupermarket");
		featureNames.add("trainingOrg");
		featureNames.add("lesson.jpwk");
		featureNames.add("lesson.msdy");
		featureNames.add("lesson.xbjt");
		featureNames.add("lesson.qwsx");
		featureNames.add("lesson.lhssyk");
		featureNames.add("lesson.yxzw");
		featureNames.add("lesson.xhzd");
		featureNames.add("lesson.cyjl");
		featureNames.add("lesson.czcs");
		featureNames.add("lesson.pxjg");
	}

	/**
	 * The constructor keeps no state. Its one statement only evaluates the Hack class literal into
	 * a local variable.
	 */
	public GradeConstants() {
		Class<Hack> hackClass = Hack.class;
	}
}
