/*
 * Holds a response carrying one required list of SplashInfo records and converts it to and from
 * Thrift protocols. read and write look up a scheme factory in the static schemes map by the
 * protocol's scheme class, and the factory supplies a fresh scheme object. The standard scheme
 * writes tagged fields and skips unknown ones. The tuple scheme writes only the element count and
 * then each element. Whether the list is set is tracked only by whether it is null, and validate
 * rejects a null list before a standard write and after a standard read.
 */
package com.qualatec.thrift.splashscreen;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * =====================
 * 获取开屏列表
 * =====================
 */
public class GetSplashScreenListRsp implements Serializable, Cloneable, Comparable<GetSplashScreenListRsp>, TBase<GetSplashScreenListRsp, GetSplashScreenListRsp.RspField> {
  private static final TStruct STRUCT_DESC = new TStruct("GetSplashScreenListRsp");
  /**
   * The standard scheme writes field id 1 with type LIST, and its reader accepts field 1 only when
   * the type tag is LIST.
   */
  private static final TField SPLASH_LIST_FIELD_DESC = new TField("splashList", TType.LIST, (short)1);

  /**
   * Only StandardScheme and TupleScheme are registered, so read and write work only with protocols
   * whose getScheme returns one of these two classes.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RspStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RspTupleSchemeFactory());
  }

  /**
   * 开屏信息列表
   */
  public List<SplashInfo> splashList; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum RspField implements TFieldIdEnum {
    /**
     * 开屏信息列表
     */
    SPLASH_LIST((short)1, "splashList");

    /**
     * This map is filled once in the static block below from each constant's field name, and
     * findByName uses it.
     */
    private static final Map<String, RspField> byName = new HashMap<String, RspField>();

    static {
      for (RspField field : EnumSet.allOf(RspField.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the field constant that matches fieldId, or null if its not found.
     */
    public static RspField findByThriftId(int fieldId) {
      // Only id 1 maps to a constant; every other id returns null.
      switch(fieldId) {
        case 1: // SPLASH_LIST
          return SPLASH_LIST;
        default:
          return null;
      }
    }

    /**
     * Find the field constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static RspField findByThriftIdOrThrow(int fieldId) {
      // A missing id becomes an exception here, for example fieldId 7 throws "Field 7 doesn't
      // exist!".
      RspField field = findByThriftId(fieldId);
      if (field == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return field;
    }

    /**
     * Find the field constant that matches name, or null if its not found.
     */
    public static RspField findByName(String name) {
      // Lookup is exact and case-sensitive: "splashList" gives SPLASH_LIST, and any other string
      // gives null.
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    RspField(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
      Class<Hack> hackClass = Hack.class;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  public static final Map<RspField, FieldMetaData> metaDataMap;
  static {
    Map<RspField, FieldMetaData> tmpMap = new EnumMap<RspField, FieldMetaData>(RspField.class);
    // Declares splashList as a REQUIRED list of SplashInfo structs, matching the check in
    // validate.
    tmpMap.put(RspField.SPLASH_LIST, new FieldMetaData("splashList", TFieldRequirementType.REQUIRED, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, SplashInfo.class))));
    // The map is wrapped as unmodifiable and registered with FieldMetaData under this class, where
    // Thrift's reflection helpers can look it up.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetSplashScreenListRsp.class, metaDataMap);
  }

  public GetSplashScreenListRsp() {
    // references the Hack class
    Class<Hack> hackClass = Hack.class;
  }

  public GetSplashScreenListRsp(
      List<SplashInfo> splashList) {
    this();
    // Stores the caller's list reference, so the caller and this struct share the same list.
    this.splashList = splashList;
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public GetSplashScreenListRsp(GetSplashScreenListRsp other) {
    // The list is copied element by element through the SplashInfo copy constructor, so changing
    // the copy's entries leaves other unchanged; an unset source leaves this list null.
    if (other.isSetSplashList()) {
      List<SplashInfo> __this__splashList = new ArrayList<SplashInfo>(other.splashList.size());
      for (SplashInfo other_element : other.splashList) {
        __this__splashList.add(new SplashInfo(other_element));
      }
      this.splashList = __this__splashList;
    }
    Class<Hack> hackClass = Hack.class;
  }

  public GetSplashScreenListRsp deepCopy() {
    return new GetSplashScreenListRsp(this);
  }

  @Override
  public void clear() {
    // Clearing returns the field to unset (null), not to an empty list.
    this.splashList = null;
  }

  public int getSplashListSize() {
    // Returns 0 both for an unset list and for an empty one; use isSetSplashList to tell them
    // apart.
    return (this.splashList == null) ? 0 : this.splashList.size();
  }

  public java.util.Iterator<SplashInfo> getSplashListIterator() {
    // Returns null rather than an empty iterator when the list is unset.
    return (this.splashList == null) ? null : this.splashList.iterator();
  }

  public void addToSplashList(SplashInfo elem) {
    // Creates the list on first use, so elements can be added to a freshly constructed struct.
    if (this.splashList == null) {
      this.splashList = new ArrayList<SplashInfo>();
    }
    this.splashList.add(elem);
  }

  /**
   * 开屏信息列表
   */
  public List<SplashInfo> getSplashList() {
    return this.splashList;
  }

  /**
   * 开屏信息列表
   */
  public GetSplashScreenListRsp setSplashList(List<SplashInfo> splashList) {
    // Returns this so calls can be chained; passing null is the same as unsetting.
    this.splashList = splashList;
    return this;
  }

  public void unsetSplashList() {
    this.splashList = null;
  }

  /** Returns true if field splashList is set (has been assigned a value) and false otherwise */
  public boolean isSetSplashList() {
    return this.splashList != null;
  }

  /**
   * Because being set means being non-null, true has no effect here and only false clears the
   * list; the readers call this with true after they assign a list.
   */
  public void setSplashListIsSet(boolean value) {
    if (!value) {
      this.splashList = null;
    }
  }

  public void setFieldValue(RspField field, Object value) {
    switch (field) {
    case SPLASH_LIST:
      // A null value unsets the field. Otherwise the value is cast to List, which checks only that
      // it is a List and not its element type.
      if (value == null) {
        unsetSplashList();
      } else {
        setSplashList((List<SplashInfo>)value);
      }
      break;

    }
  }

  public Object getFieldValue(RspField field) {
    switch (field) {
    case SPLASH_LIST:
      return getSplashList();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(RspField field) {
    // A null field is rejected before the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case SPLASH_LIST:
      return isSetSplashList();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetSplashScreenListRsp)
      return this.equals((GetSplashScreenListRsp)that);
    return false;
  }

  public boolean equals(GetSplashScreenListRsp that) {
    if (that == null)
      return false;

    // Two unset lists count as equal, and a set list never equals an unset one; when both are set,
    // List.equals compares them element by element.
    boolean this_present_splashList = true && this.isSetSplashList();
    boolean that_present_splashList = true && that.isSetSplashList();
    if (this_present_splashList || that_present_splashList) {
      if (!(this_present_splashList && that_present_splashList))
        return false;
      if (!this.splashList.equals(that.splashList))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The hash combines the presence flag with the list when it is present, following equals so
    // that equal structs hash alike.
    List<Object> list = new ArrayList<Object>();

    boolean present_splashList = true && (isSetSplashList());
    list.add(present_splashList);
    if (present_splashList)
      list.add(splashList);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetSplashScreenListRsp other) {
    // Objects of different runtime classes are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts an unset list (false) before a set one (true).
    lastComparison = Boolean.valueOf(isSetSplashList()).compareTo(other.isSetSplashList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSplashList()) {
      // When both lists are set, TBaseHelper decides their order.
      lastComparison = TBaseHelper.compareTo(this.splashList, other.splashList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public RspField fieldForId(int fieldId) {
    return RspField.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Picks the scheme from the protocol on every call, so one struct can be read through either
    // encoding.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetSplashScreenListRsp(");

    sb.append("splashList:");
    if (this.splashList == null) {
      sb.append("null");
    } else {
      sb.append(this.splashList);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    if (splashList == null) {
      throw new TProtocolException("Required field 'splashList' was not present! Struct: " + toString());
    }
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the struct with the compact protocol onto the object stream, and
      // a TException is wrapped as an IOException; write validates first, so serializing a struct
      // with a null list fails.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Deserialization reads back through the compact protocol, which is the counterpart of
      // writeObject.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class RspStandardSchemeFactory implements SchemeFactory {
    private RspStandardSchemeFactory() {
      Class<Hack> hackClass = Hack.class;
    }

    public RspStandardScheme getScheme() {
      return new RspStandardScheme();
    }
  }

  private static class RspStandardScheme extends StandardScheme<GetSplashScreenListRsp> {

    private RspStandardScheme() {
      Class<Hack> hackClass = Hack.class;
    }

    /**
     * Reads field headers in a loop until the STOP marker, handling each field by its id.
     */
    public void read(TProtocol iprot, GetSplashScreenListRsp struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SPLASH_LIST
            // Field 1 with a type other than LIST is skipped, not treated as an error; the list
            // then stays null and the final validate rejects it.
            if (schemeField.type == TType.LIST) {
              {
                TList _list4 = iprot.readListBegin();
                // The list is sized from the count in the header, and each element reads itself
                // with SplashInfo.read.
                struct.splashList = new ArrayList<SplashInfo>(_list4.size);
                for (int _i5 = 0; _i5 < _list4.size; ++_i5) {
                  SplashInfo _elem6;
                  _elem6 = new SplashInfo();
                  _elem6.read(iprot);
                  struct.splashList.add(_elem6);
                }
                iprot.readListEnd();
              }
              struct.setSplashListIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown field ids are skipped, so extra fields from a sender do not break reading.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs after the whole struct has been read, so a message without field 1 ends in
      // a TProtocolException.
      struct.validate();
    }

    public void write(TProtocol oprot, GetSplashScreenListRsp struct) throws TException {
      // Validating before anything is written means an invalid struct leaves nothing half-written
      // on the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.splashList != null) {
        oprot.writeFieldBegin(SPLASH_LIST_FIELD_DESC);
        {
          // The list header carries the element type and the count; for example, three entries
          // produce the header (STRUCT, 3) followed by three structs.
          oprot.writeListBegin(new TList(TType.STRUCT, struct.splashList.size()));
          for (SplashInfo _iter7 : struct.splashList) {
            _iter7.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop marker ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RspTupleSchemeFactory implements SchemeFactory {
    private RspTupleSchemeFactory() {
      Class<Hack> hackClass = Hack.class;
    }

    public RspTupleScheme getScheme() {
      return new RspTupleScheme();
    }
  }

  private static class RspTupleScheme extends TupleScheme<GetSplashScreenListRsp> {

    private RspTupleScheme() {
      Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void write(TProtocol prot, GetSplashScreenListRsp struct) throws TException {
      // The tuple form has no field headers or presence bits because the field is required: it
      // writes an i32 count and then each element.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      {
        oprot.writeI32(struct.splashList.size());
        for (SplashInfo _iter8 : struct.splashList) {
          _iter8.write(oprot);
        }
      }
    }

    @Override
    public void read(TProtocol prot, GetSplashScreenListRsp struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      {
        // The element type is fixed as STRUCT and not read from the stream, so writer and reader
        // must agree on the layout exactly.
        TList _list9 = new TList(TType.STRUCT, iprot.readI32());
        struct.splashList = new ArrayList<SplashInfo>(_list9.size);
        for (int _i10 = 0; _i10 < _list9.size; ++_i10) {
          SplashInfo _elem11;
          _elem11 = new SplashInfo();
          _elem11.read(iprot);
          struct.splashList.add(_elem11);
        }
      }
      // Marks the field as set after the list has been rebuilt from the count and elements.
      struct.setSplashListIsSet(true);
    }
  }

}
