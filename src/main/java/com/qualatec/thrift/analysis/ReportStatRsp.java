/*
 * Carries one required 32-bit result code as a Thrift struct and moves it to and from Thrift
 * protocols. read and write look up a scheme factory keyed by the protocol's scheme class. The
 * standard scheme writes a tagged field with id 1 and type 8 followed by a stop marker, while the
 * tuple scheme writes only the bare integer. A one-bit isset field records whether retCode has
 * been assigned: constructors, setters and both readers set it, and clear and unset remove it.
 * Java serialization goes through the compact protocol, which uses the standard scheme.
 */
package com.qualatec.thrift.analysis;

import cn.jiajixin.nuwa.Hack;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class ReportStatRsp implements Serializable, Cloneable, Comparable<ReportStatRsp>, TBase<ReportStatRsp, ReportStatRsp._Fields> {
  private static final TStruct STRUCT_DESC = new TStruct("ReportStatRsp");

  /**
   * Type byte 8 is Thrift's i32 type and id 1 is the field id; the standard reader's switch checks
   * for the same pair, so the two must stay in step.
   */
  private static final TField RET_CODE_FIELD_DESC = new TField("retCode", (byte)8, (short)1);

  /**
   * Filled in the static block; read and write index it by the protocol's getScheme(), so a scheme
   * class with no entry here yields null and a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  private static final int __RETCODE_ISSET_ID = 0;
  /**
   * Bit 0 mirrors whether retCode was assigned; the accessors below pass the literal 0 rather than
   * __RETCODE_ISSET_ID.
   */
  private byte __isset_bitfield = 0;

  /**
   * Assigning this public field directly leaves the isset bit untouched, so isSetRetCode and
   * compareTo can still report it as unset.
   */
  public int retCode; // required

  public enum _Fields implements TFieldIdEnum {

    RET_CODE((short)1, "retCode");


    /**
     * Built once from every constant; findByName returns null for any name not present here.
     */
    private static final Map<String, _Fields> byName = new HashMap<>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }

    }

    private final short thriftFieldId;
    private final String fieldName;

    _Fields(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
      Class<Hack> hackClass = Hack.class;
    }

    /**
     * Only id 1 is known; other ids return null so that callers can treat the field as unknown.
     */
    public static _Fields findByThriftId(int fieldId) {
      _Fields fields;
      switch (fieldId) {
        case 1:
          fields = RET_CODE;
          break;
        default:
          fields = null;
      }
      return fields;
    }

    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null)
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static _Fields findByName(String name) {
      return byName.get(name); }

    public short getThriftFieldId() {
      return this.thriftFieldId;
    }

    public String getFieldName() {
      return this.fieldName;
    }
  }

  static {
    schemes.put(StandardScheme.class, new ReportStatRspStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ReportStatRspTupleSchemeFactory());
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
    // Requirement byte 1 marks the field as required and value type 8 as i32; the map is also
    // registered globally for this class through addStructMetaDataMap.
    tmpMap.put(_Fields.RET_CODE, new FieldMetaData("retCode", (byte)1, new FieldValueMetaData((byte)8)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ReportStatRsp.class, metaDataMap);
  }

  public ReportStatRsp() {
    Class<Hack> hackClass = Hack.class;
  }

  public ReportStatRsp(int retCode) {
    this();
    this.retCode = retCode;
    setRetCodeIsSet(true);
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * The isset bits are copied with the value, so copying an unset struct yields an unset copy.
   */
  public ReportStatRsp(ReportStatRsp other) {
    this.__isset_bitfield = other.__isset_bitfield;
    this.retCode = other.retCode;
    Class<Hack> hackClass = Hack.class;
  }

  public ReportStatRsp deepCopy() {
    return new ReportStatRsp(this);
  }

  /**
   * Resets both the value and its isset bit, leaving the struct as it was after the no-argument
   * constructor.
   */
  public void clear() {
    setRetCodeIsSet(false);
    this.retCode = 0;
  }

  public int getRetCode() {
    return this.retCode;
  }

  public ReportStatRsp setRetCode(int retCode) {
    this.retCode = retCode;
    setRetCodeIsSet(true);
    return this;
  }

  public void unsetRetCode() {
    this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, 0);
  }

  public boolean isSetRetCode() {
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  public void setRetCodeIsSet(boolean value) {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
  }

  /**
   * A null value unsets the field; a non-null value must be an Integer or the cast throws
   * ClassCastException.
   */
  public void setFieldValue(ReportStatRsp._Fields field, Object value) {
    switch (field) {
      case RET_CODE:
        if (value == null) {
          unsetRetCode();
          break;
        }
        setRetCode(((Integer)value).intValue());
        break;
    }

  }

  public Object getFieldValue(ReportStatRsp._Fields field) {
    switch (field) {
      case RET_CODE:
        return Integer.valueOf(getRetCode());
    }
    throw new IllegalStateException();
  }

  public boolean isSet(ReportStatRsp._Fields field) {
    if (field == null)
      throw new IllegalArgumentException();
    switch (field) {
      case RET_CODE:
        return isSetRetCode();
    }
    throw new IllegalStateException();
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ReportStatRsp)
      return equals((ReportStatRsp)that);
    return false;
  }

  /**
   * Both presence flags are constant true, so equality compares only the retCode value and ignores
   * the isset bit; new ReportStatRsp() equals new ReportStatRsp(0).
   */
  public boolean equals(ReportStatRsp that) {
    if (that == null)
      return false;
    boolean this_present_retCode = true;
    boolean that_present_retCode = true;
    if (this_present_retCode || that_present_retCode) {
      if (!this_present_retCode || !that_present_retCode)
        return false;
      if (this.retCode != that.retCode)
        return false;
    }
    return true;
  }

  /**
   * Hashes the list [true, retCode], which like equals ignores the isset bit, so equal structs
   * share a hash.
   */
  public int hashCode() {
    List<Object> list = new ArrayList<>();
    boolean present_retCode = true;
    list.add(Boolean.valueOf(present_retCode));
    if (present_retCode)
      list.add(Integer.valueOf(this.retCode));
    return list.hashCode();
  }

  /**
   * Structs of different classes are ordered by class name first. Unset sorts before set because
   * false compares below true, and only then are the values compared; new ReportStatRsp() against
   * new ReportStatRsp(0) gives a negative result even though equals reports them equal.
   */
  public int compareTo(ReportStatRsp other) {
    int lastComparison;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    lastComparison = Boolean.valueOf(isSetRetCode()).compareTo(Boolean.valueOf(other.isSetRetCode()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRetCode()) {
      lastComparison = TBaseHelper.compareTo(this.retCode, other.retCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Dispatches to the standard or tuple scheme chosen by the protocol's scheme class.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("ReportStatRsp(");
    sb.append("retCode:");
    sb.append(this.retCode);
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  /**
   * Serializes with the compact protocol over the object stream and wraps any TException in an
   * IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // The bitfield is cleared first, so the required-field check in the standard reader decides
      // presence from the stream alone.
      this.__isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class ReportStatRspStandardSchemeFactory implements SchemeFactory {
    private ReportStatRspStandardSchemeFactory() {
        Class<Hack> hackClass = Hack.class;
    }

    public ReportStatRsp.ReportStatRspStandardScheme getScheme() {
      return new ReportStatRsp.ReportStatRspStandardScheme();
    }
  }

  private static class ReportStatRspStandardScheme extends StandardScheme<ReportStatRsp> {
    private ReportStatRspStandardScheme() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Reads fields until a field of type 0 (stop) arrives. Id 1 is taken only when its type is 8;
     * a wrong type or an unknown id is skipped, so newer or mismatched data does not fail. If no
     * valid id 1 appeared, the missing required field is reported as a TProtocolException.
     */
    public void read(TProtocol iprot, ReportStatRsp struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1:
            if (schemeField.type == 8) {
              struct.retCode = iprot.readI32();
              struct.setRetCodeIsSet(true);
              break;
            }
            TProtocolUtil.skip(iprot, schemeField.type);
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }

        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      if (!struct.isSetRetCode())
        throw new TProtocolException("Required field 'retCode' was not found in serialized data! Struct: " + toString());
      struct.validate();
    }

    public void write(TProtocol oprot, ReportStatRsp struct) throws TException {
      // retCode is written whether or not its isset bit is set, so an unset struct goes out as 0
      // and reads back as set.
      struct.validate();

      oprot.writeStructBegin(ReportStatRsp.STRUCT_DESC);
      oprot.writeFieldBegin(ReportStatRsp.RET_CODE_FIELD_DESC);
      oprot.writeI32(struct.retCode);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class ReportStatRspTupleSchemeFactory implements SchemeFactory {
    private ReportStatRspTupleSchemeFactory() {
        Class<Hack> hackClass = Hack.class;
    }

    public ReportStatRsp.ReportStatRspTupleScheme getScheme() {
      return new ReportStatRsp.ReportStatRspTupleScheme();
    }
  }

  private static class ReportStatRspTupleScheme extends TupleScheme<ReportStatRsp> {
    private ReportStatRspTupleScheme() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Tuple encoding writes the integer with no header or stop marker; the reader must consume
     * exactly one i32 in the same position.
     */
    public void write(TProtocol prot, ReportStatRsp struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      oprot.writeI32(struct.retCode);
    }

    /**
     * The value is positional and always present in tuple form, so it is marked set without any
     * required check.
     */
    public void read(TProtocol prot, ReportStatRsp struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      struct.retCode = iprot.readI32();
      struct.setRetCodeIsSet(true);
    }
  }
}
