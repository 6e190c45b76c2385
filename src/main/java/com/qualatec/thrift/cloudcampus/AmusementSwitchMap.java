/*
 * Builds, once at class initialization, a table from each Amusement._Fields ordinal to a fixed
 * case number, so a switch can branch on map[field.ordinal()] instead of the raw ordinal. The
 * labels are tied to constant names, so reordering the enum moves which slot is filled but not
 * which case a constant reaches. Each store has its own try, so a constant that is absent at run
 * time leaves its slot 0 without stopping the later stores.
 */
package com.qualatec.thrift.cloudcampus;

// Maps field enum ordinals to switch case labels.
class AmusementSwitchMap
{
  /**
   * Indexed by Amusement._Fields ordinal; holds labels 1 to 22, or 0 for a constant with no entry.
   */
  static final int[] map;

  static
  {
    // Sized from values().length at run time, so every current constant has a slot; any slot not
    // assigned below stays 0, which matches none of the labels 1 to 22.
    map = new int[Amusement._Fields.values().length];
    try
    {
      // If ACT_ID has ordinal 0, this sets map[0] to 1, and a switch on map[ACT_ID.ordinal()]
      // takes case 1.
      map[Amusement._Fields.ACT_ID.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.ACT_NAME.ordinal()] = 2;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.USER.ordinal()] = 3;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.CREATE_TIME.ordinal()] = 4;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.CLASS_LIST.ordinal()] = 5;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.PHOTO_URL.ordinal()] = 6;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.CONTENT.ordinal()] = 7;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.LIKE_COUNT.ordinal()] = 8;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.COMMENT_COUNT.ordinal()] = 9;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.USE_COUNT.ordinal()] = 10;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.STATE.ordinal()] = 11;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.START_TIME.ordinal()] = 12;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.END_TIME.ordinal()] = 13;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.CUR_SEVER_TIME_STAMP.ordinal()] = 14;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.VIEW_COUNT.ordinal()] = 15;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.NON_PARTICIPATION_CLASSES_COUNT.ordinal()] = 16;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.PARTICIPATION_CLASSES_COUNT.ordinal()] = 17;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.PARTICIPATION_RATIO.ordinal()] = 18;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.CLASS_ID.ordinal()] = 19;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.AMUSEMENT_CLASS_INFO_LIST.ordinal()] = 20;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      map[Amusement._Fields.VERSION.ordinal()] = 21;
    }
    catch (NoSuchFieldError ignored)
    {
    }
    try
    {
      // Constants added to the enum beyond these 22 still get a slot from the sizing above, but it
      // reads 0.
      map[Amusement._Fields.SHARE_LINK.ordinal()] = 22;
    }
    catch (NoSuchFieldError ignored)
    {
    }
  }
}
