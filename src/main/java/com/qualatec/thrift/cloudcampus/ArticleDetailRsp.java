/*
 * Wraps one required SpaceArticle struct, field 1, for Thrift transport, with deep copy, equality,
 * ordering and Java serialization. Presence is tracked by nullness rather than a flag: setting
 * null unsets the field, and isSetArticleDetail tests for null. validate rejects a null article
 * and then validates the nested one. Standard-codec read and write both call validate, so neither
 * accepts a response without an article. Both codecs hand the nested bytes to SpaceArticle's own
 * read and write.
 */
package com.qualatec.thrift.cloudcampus;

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
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 查询文章详情
 */
@SuppressWarnings({"unused", "FieldCanBeLocal"}) public class ArticleDetailRsp implements Serializable, Cloneable, Comparable<ArticleDetailRsp>, TBase<ArticleDetailRsp, ArticleDetailRsp.Field2> {
  // Struct name the standard writer passes to writeStructBegin.
  private static final TStruct STRUCT_DESC = new TStruct("ArticleDetailRsp");

  // Field 1 has type STRUCT, so the standard reader accepts it only when the incoming type tag is
  // STRUCT.
  private static final TField ARTICLE_DETAIL_FIELD_DESC = new TField("articleDetail", TType.STRUCT, (short)1);

  // Maps a protocol's scheme class to its codec factory; it is filled in the static block below
  // and consulted by read and write.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  // A null here means unset; this class keeps no separate flag byte.
  public SpaceArticle articleDetail; // required

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum Field2 implements TFieldIdEnum {
    ARTICLE_DETAIL((short)1, "articleDetail");

    /**
     * Built from every constant in the static block, so findByName gives null for any name other
     * than "articleDetail".
     */
    private static final Map<String, Field2> fieldsByName = new HashMap<String, Field2>();
    private final short thriftFieldId;

    private final String fieldName;

    static {
      for (Field2 field : EnumSet.allOf(Field2.class)) {
        fieldsByName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the field constant that matches fieldId, or null if its not found.
     */
    public static Field2 findByThriftId(int fieldId) {
      Field2 field;
      // Only id 1 maps to a constant; any other id yields null.
      switch (fieldId) {
        case 1: // ARTICLE_DETAIL
          field = ARTICLE_DETAIL;
          break;
        default:
          field = null;
      }
      return field;
    }

    /**
     * Find the field constant that matches fieldId, throwing an exception if it is not found.
     */
    public static Field2 requireByThriftId(int fieldId) {
      Field2 field = findByThriftId(fieldId);
      if (field == null)
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return field;
    }

    /**
     * Find the field constant that matches name, or null if its not found.
     */
    public static Field2 findByName(String name) {
      return fieldsByName.get(name);
    }

    Field2(short thriftFieldId, String fieldName) {
      this.thriftFieldId = thriftFieldId;
      this.fieldName = fieldName;
      Class<Hack> hackClass = Hack.class;
    }

    @Override
    public short getThriftFieldId() {
      return thriftFieldId;
    }

    @Override
    public String getFieldName() {
      return fieldName;
    }
  }

  public static final Map<Field2, FieldMetaData> metaDataMap;
  static {
    schemes.put(StandardScheme.class, new StandardSchemeFactory());
    schemes.put(TupleScheme.class, new TupleSchemeFactory());
    Map<Field2, FieldMetaData> tmpMap = new EnumMap<Field2, FieldMetaData>(Field2.class);
    // The metadata names SpaceArticle as the nested struct type, registered alongside this class.
    tmpMap.put(Field2.ARTICLE_DETAIL, new FieldMetaData("articleDetail", TFieldRequirementType.REQUIRED,
        new StructMetaData(TType.STRUCT, SpaceArticle.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ArticleDetailRsp.class, metaDataMap);
  }

  public ArticleDetailRsp() {
    // class reference to the Nuwa hotfix Hack class
    Class<Hack> hackClass = Hack.class;
  }

  // Stores the reference as given, without copying or checking it; a null argument leaves the
  // field unset.
  public ArticleDetailRsp(
    SpaceArticle articleDetail) {
    this();
    this.articleDetail = articleDetail;
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ArticleDetailRsp(ArticleDetailRsp other) {
    // Deep-copies through SpaceArticle's copy constructor only when the source has an article;
    // otherwise this field stays null.
    if (other.isSetArticleDetail()) {
      this.articleDetail = new SpaceArticle(other.articleDetail);
    }
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public ArticleDetailRsp deepCopy() {
    return new ArticleDetailRsp(this);
  }

  @Override
  public void clear() {
    this.articleDetail = null;
  }

  public SpaceArticle getArticleDetail() {
    return this.articleDetail;
  }

  // Keeps the caller's instance, so later changes to it show through this response; passing null
  // unsets the field.
  public ArticleDetailRsp setArticleDetail(SpaceArticle articleDetail) {
    this.articleDetail = articleDetail;
    return this;
  }

  public void unsetArticleDetail() {
    this.articleDetail = null;
  }

  /**
   * Returns true if field articleDetail is set (has been assigned a value) and false otherwise
   */
  public boolean isSetArticleDetail() {
    return this.articleDetail != null;
  }

  // Passing true does nothing, because presence is the non-null value itself; only false clears
  // the field.
  public void setArticleDetailIsSet(boolean value) {
    if (!value) {
      this.articleDetail = null;
    }
  }

  @Override
  public void setFieldValue(Field2 field, Object value) {
    switch (field) {
      case ARTICLE_DETAIL:
        // A null value unsets the field; any other value must be a SpaceArticle, or the cast
        // throws ClassCastException.
        if (value == null) {
          unsetArticleDetail();
        } else {
          setArticleDetail((SpaceArticle)value);
        }
        break;

    }
  }

  @Override
  public Object getFieldValue(Field2 field) {
    switch (field) {
      case ARTICLE_DETAIL:
        // Returns the live reference, which may be null.
        return getArticleDetail();

    }
    throw new IllegalStateException();
  }

  /**
   * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
   */
  @Override
  public boolean isSet(Field2 field) {
    // A null field is rejected with IllegalArgumentException.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
      case ARTICLE_DETAIL:
        return isSetArticleDetail();
    }
    throw new IllegalStateException();
  }

  @Override
  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ArticleDetailRsp)
      return this.equals((ArticleDetailRsp)that);
    return false;
  }

  public boolean equals(ArticleDetailRsp that) {
    if (that == null)
      return false;

    // Two responses are equal when both articles are null, or when both are non-null and
    // SpaceArticle.equals agrees; one null and one non-null are unequal.
    boolean this_present_articleDetail = true && this.isSetArticleDetail();
    boolean that_present_articleDetail = true && that.isSetArticleDetail();
    if (this_present_articleDetail || that_present_articleDetail) {
      if (!(this_present_articleDetail && that_present_articleDetail))
        return false;
      if (!this.articleDetail.equals(that.articleDetail))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    // Hashes [false] when the article is null and [true, article] otherwise, matching equals and
    // relying on SpaceArticle.hashCode.
    boolean present_articleDetail = true && (isSetArticleDetail());
    list.add(present_articleDetail);
    if (present_articleDetail)
      list.add(articleDetail);

    return list.hashCode();
  }

  @Override
  public int compareTo(ArticleDetailRsp other) {
    // Objects of different runtime classes are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // A response without an article orders before one with an article; when both have one,
    // TBaseHelper.compareTo decides by comparing the two articles.
    lastComparison = Boolean.valueOf(isSetArticleDetail()).compareTo(other.isSetArticleDetail());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetArticleDetail()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.articleDetail, other.articleDetail);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public Field2 fieldForId(int fieldId) {
    return Field2.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Picks the codec registered for the protocol's scheme class and lets it fill this instance.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ArticleDetailRsp(");

    sb.append("articleDetail:");
    if (this.articleDetail == null) {
      sb.append("null");
    } else {
      sb.append(this.articleDetail);
    }
    sb.append(")");
    return sb.toString();
  }

  // Runs after every standard read and before every standard write. It throws for a null article,
  // then calls SpaceArticle.validate so the nested article's own checks run too.
  public void validate() throws TException {
    // check for required fields
    if (articleDetail == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Required field 'articleDetail' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (articleDetail != null) {
      articleDetail.validate();
    }
  }

  // Java serialization goes through the compact protocol and the standard codec, so a null article
  // fails validation and is rethrown as an IOException.
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  // The article field starts null here, and the standard reader fills it in and validates it.
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Returns a new codec on every read or write call.
  private static class StandardSchemeFactory implements SchemeFactory {
    StandardSchemeFactory() {
      Class<Hack> hackClass = Hack.class;
    }

    @Override
    public StandardScheme2 getScheme() {
      return new StandardScheme2();
    }
  }

  @SuppressWarnings({"Duplicates", "Convert2Diamond", "Convert2Lambda", "Anonymous2MethodRef"}) private static class StandardScheme2 extends StandardScheme<ArticleDetailRsp> {

    StandardScheme2() {
      Class<Hack> hackClass = Hack.class;
    }

    // For field 1 it builds a fresh SpaceArticle and lets that article read its own nested fields.
    // A field 1 with a non-STRUCT tag, or any other id, is skipped. The validate call at the end
    // then throws if no article arrived.
    @Override
    public void read(TProtocol iprot, ArticleDetailRsp struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // ARTICLE_DETAIL
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.articleDetail = new SpaceArticle();
              struct.articleDetail.read(iprot);
              // Has no effect at this point, because the assignment above already made the field
              // non-null.
              struct.setArticleDetailIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, ArticleDetailRsp struct) throws TException {
      // validate throws for a null article before any bytes are written, so a failed write emits
      // nothing for this struct.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.articleDetail != null) {
        oprot.writeFieldBegin(ARTICLE_DETAIL_FIELD_DESC);
        struct.articleDetail.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class TupleSchemeFactory implements SchemeFactory {
    TupleSchemeFactory() {
      Class<Hack> hackClass = Hack.class;
    }

    @Override
    public TupleScheme2 getScheme() {
      return new TupleScheme2();
    }
  }

  @SuppressWarnings({"Duplicates", "Convert2Diamond", "Convert2Lambda", "Anonymous2MethodRef"}) private static class TupleScheme2 extends TupleScheme<ArticleDetailRsp> {

    TupleScheme2() {
      Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void write(TProtocol prot, ArticleDetailRsp struct) throws TException {
      // Emits only the article's own encoding with no header, so the reader must expect exactly
      // one nested SpaceArticle.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      struct.articleDetail.write(oprot);
    }

    @Override
    public void read(TProtocol prot, ArticleDetailRsp struct) throws TException {
      // Always creates and reads an article, because the tuple form carries no presence marker.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.articleDetail = new SpaceArticle();
      struct.articleDetail.read(iprot);
      struct.setArticleDetailIsSet(true);
    }
  }

}
