/*
 * Holds a response that carries a list of HomeworkFeedback structs, and converts it to and from
 * Apache Thrift protocols. Reading and writing go through the static schemes map, which picks a
 * field-tagged standard encoder or a bare tuple encoder by the protocol's scheme class. Each
 * encoder walks the list and has every HomeworkFeedback read or write itself. Presence is tracked
 * only by whether feedbackList is null, and equals, hashCode, compareTo and the deep copy all rely
 * on that. The standard scheme calls validate after reading and before writing, so a null list
 * fails there.
 */
package com.qualatec.thrift.cloudcampus;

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
import java.util.Iterator;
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
 * Thrift 响应结构，包含作业批改反馈列表。
 */
public class GetHomeworkCheckFeedbackRsp implements Serializable, Cloneable, Comparable<GetHomeworkCheckFeedbackRsp>, TBase<GetHomeworkCheckFeedbackRsp, GetHomeworkCheckFeedbackRsp.FeedbackField> {
    private static final TStruct STRUCT_DESC = new TStruct("GetHomeworkCheckFeedbackRsp");
    /**
     * The standard reader matches incoming fields by the id 1, not by the name, and only accepts
     * the field when its wire type is LIST.
     */
    private static final TField FEEDBACK_LIST_FIELD_DESC = new TField("feedbackList", TType.LIST, (short) 1);
    /**
     * Keyed by the scheme class a protocol reports from getScheme(). read and write look the
     * protocol up here, so a protocol reporting any other scheme class gets null from the map and
     * fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    static {
        schemes.put(StandardScheme.class, new StandardSchemeFactory());
        schemes.put(TupleScheme.class, new TupleSchemeFactory());
    }

    /**
     * Null means unset, because there is no separate isset flag. The metadata marks this field
     * required, but nothing rejects null until validate runs.
     */
    public List<HomeworkFeedback> feedbackList; // required

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum FeedbackField implements TFieldIdEnum {
        FEEDBACK_LIST((short) 1, "feedbackList");

        /**
         * Filled when the enum class is initialised, from every constant, so
         * fromFieldName("feedbackList") returns FEEDBACK_LIST and any other name returns null.
         */
        private static final Map<String, FeedbackField> fieldNameMap = new HashMap<String, FeedbackField>();

        static {
            for (FeedbackField feedbackField : EnumSet.allOf(FeedbackField.class)) {
                fieldNameMap.put(feedbackField.getFieldName(), feedbackField);
            }
        }

        private final short thriftId;

        private final String fieldName;

        FeedbackField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
            Class<Hack> hackClass = Hack.class;
        }

        public short getThriftFieldId() {
            return thriftId;
        }

        public String getFieldName() {
            return fieldName;
        }

        /**
         * Find the FeedbackField constant that matches fieldId, or null if its not found.
         */
        public static FeedbackField fromThriftId(int fieldId) {
            FeedbackField feedbackField = null;
            // Only id 1 is known, so fromThriftId(1) gives FEEDBACK_LIST while fromThriftId(2)
            // falls through the switch and returns null.
            switch (fieldId) {
                case 1:
                    feedbackField = FEEDBACK_LIST;
                    break;
            }
            return feedbackField;
        }

        /**
         * Find the FeedbackField constant that matches fieldId, throwing an exception if it is not found.
         */
        public static FeedbackField fromThriftIdOrThrow(int fieldId) {
            FeedbackField feedbackField = fromThriftId(fieldId);
            // For example, an id of 7 throws IllegalArgumentException with the message "Field 7
            // doesn't exist!".
            if (feedbackField == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return feedbackField;
        }

        /**
         * Find the FeedbackField constant that matches name, or null if its not found.
         */
        public static FeedbackField fromFieldName(String fieldName) {
            return fieldNameMap.get(fieldName);
        }
    }

    public static final Map<FeedbackField, FieldMetaData> metaDataMap;

    static {
        // The metadata describes the field as a required list of HomeworkFeedback structs. It is
        // registered under this class with FieldMetaData.addStructMetaDataMap so generic Thrift
        // code can look the field up by struct class.
        Map<FeedbackField, FieldMetaData> feedbackField = new EnumMap<FeedbackField, FieldMetaData>(FeedbackField.class);
        feedbackField.put(FeedbackField.FEEDBACK_LIST, new FieldMetaData("feedbackList", TFieldRequirementType.REQUIRED,
                new ListMetaData(TType.LIST,
                        new StructMetaData(TType.STRUCT, HomeworkFeedback.class))));
        metaDataMap = Collections.unmodifiableMap(feedbackField);
        FieldMetaData.addStructMetaDataMap(GetHomeworkCheckFeedbackRsp.class, metaDataMap);
    }

    public GetHomeworkCheckFeedbackRsp() {
        // Reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public GetHomeworkCheckFeedbackRsp(
            List<HomeworkFeedback> feedbackList) {
        this();
        // The caller's list is stored by reference, not copied, so later changes the caller makes
        // to it show up in this struct.
        this.feedbackList = feedbackList;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Performs a deep copy on other.
     */
    public GetHomeworkCheckFeedbackRsp(GetHomeworkCheckFeedbackRsp other) {
        // An unset source leaves this copy's list null. Otherwise a new list of the same size is
        // filled with HomeworkFeedback copies, so changing the copy's elements does not touch the
        // source.
        if (other.isSetFeedbackList()) {
            List<HomeworkFeedback> copiedList = new ArrayList<HomeworkFeedback>(other.feedbackList.size());
            for (HomeworkFeedback otherItem : other.feedbackList) {
                HomeworkFeedback copiedItem = new HomeworkFeedback(otherItem);
                copiedList.add(copiedItem);
            }
            this.feedbackList = copiedList;
        }
        Class<Hack> hackClass = Hack.class;
    }

    public GetHomeworkCheckFeedbackRsp deepCopy() {
        return new GetHomeworkCheckFeedbackRsp(this);
    }

    @Override
    public void clear() {
        this.feedbackList = null;
    }

    public int getFeedbackListSize() {
        // Both a null list and an empty list give 0, so use isSetFeedbackList to tell them apart.
        return (this.feedbackList == null) ? 0 : this.feedbackList.size();
    }

    public Iterator<HomeworkFeedback> getFeedbackListIterator() {
        // Returns null, not an empty iterator, when the list is unset, so callers must check for
        // null before iterating.
        return (this.feedbackList == null) ? null : this.feedbackList.iterator();
    }

    public void addToFeedbackList(HomeworkFeedback elem) {
        // Creates the list lazily on the first add, which also marks the field as set.
        if (this.feedbackList == null) {
            this.feedbackList = new ArrayList<HomeworkFeedback>();
        }
        this.feedbackList.add(elem);
    }

    public List<HomeworkFeedback> getFeedbackList() {
        return this.feedbackList;
    }

    public GetHomeworkCheckFeedbackRsp setFeedbackList(List<HomeworkFeedback> feedbackList) {
        this.feedbackList = feedbackList;
        return this;
    }

    public void unsetFeedbackList() {
        this.feedbackList = null;
    }

    /**
     * Returns true if field feedbackList is set (has been assigned a value) and false otherwise
     */
    public boolean isSetFeedbackList() {
        return this.feedbackList != null;
    }

    public void setFeedbackListIsSet(boolean value) {
        // Passing true does nothing, because presence comes only from a non-null list. Passing
        // false clears the list.
        if (!value) {
            this.feedbackList = null;
        }
    }

    @Override
    public void setFieldValue(FeedbackField feedbackField, Object object) {
        switch (feedbackField) {
            case FEEDBACK_LIST:
                // A null value unsets the field. The cast is unchecked, so a list holding other
                // element types is not caught here.
                if (object == null) {
                    unsetFeedbackList();
                } else {
                    setFeedbackList((List<HomeworkFeedback>) object);
                }
                break;
        }
    }

    @Override
    public Object getFieldValue(FeedbackField feedbackField) {
        // Switching on a null enum throws NullPointerException before any case is tried.
        switch (feedbackField) {
            case FEEDBACK_LIST:
                return getFeedbackList();
        }
        throw new IllegalStateException();
    }

    /**
     * Returns true if field feedbackField is set (has been assigned a value) and false otherwise
     */
    @Override
    public boolean isSet(FeedbackField feedbackField) {
        // Null is rejected explicitly with IllegalArgumentException, unlike getFieldValue.
        if (feedbackField == null) {
            throw new IllegalArgumentException();
        }
        switch (feedbackField) {
            case FEEDBACK_LIST:
                return this.isSetFeedbackList();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GetHomeworkCheckFeedbackRsp)) {
            return false;
        }
        return equals((GetHomeworkCheckFeedbackRsp) obj);
    }

    public boolean equals(GetHomeworkCheckFeedbackRsp other) {
        if (other == null) {
            return false;
        }
        // Two structs that both lack a list are equal. If only one has a list they differ. If both
        // have one, the result rests on List.equals and so on each HomeworkFeedback's equals.
        boolean thisPresentFeedbackList = true && this.isSetFeedbackList();
        boolean otherPresentFeedbackList = true && other.isSetFeedbackList();
        if (thisPresentFeedbackList || otherPresentFeedbackList) {
            if (!(thisPresentFeedbackList && otherPresentFeedbackList))
                return false;
            if (!this.feedbackList.equals(other.feedbackList))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the presence flag, followed by the list only when it is set. An unset struct
        // therefore hashes like the list [false], which keeps hashCode consistent with equals.
        List<Object> list = new ArrayList<Object>();
        boolean presentFeedbackList = true && (isSetFeedbackList());
        list.add(presentFeedbackList);
        if (presentFeedbackList)
            list.add(feedbackList);
        return list.hashCode();
    }

    @Override
    public int compareTo(GetHomeworkCheckFeedbackRsp other) {
        // Presence is compared first, through Boolean.compareTo. A struct with a list against one
        // without gives 1, so unset structs sort first. When both are set, TBaseHelper compares
        // the lists element by element.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(isSetFeedbackList()).compareTo(other.isSetFeedbackList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFeedbackList()) {
            lastComparison = TBaseHelper.compareTo(this.feedbackList, other.feedbackList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public FeedbackField fieldForId(int fieldId) {
        return FeedbackField.fromThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // TCompactProtocol and the binary protocols report StandardScheme and so take the tagged
        // path. TTupleProtocol reports TupleScheme.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GetHomeworkCheckFeedbackRsp(");

        sb.append("feedbackList:");
        if (this.feedbackList == null) {
            sb.append("null");
        } else {
            sb.append(this.feedbackList);
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
        if (feedbackList == null) {
            throw new TProtocolException("Required field 'feedbackList' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization is routed through the compact protocol, so it runs validate and throws
     * when the list is null. A TException is wrapped in an IOException to fit the writeObject
     * signature.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private static class StandardSchemeFactory implements SchemeFactory {
        private StandardSchemeFactory() {
            Class<Hack> hackClass = Hack.class;
        }

        public FeedbackListStandardScheme getScheme() {
            return new FeedbackListStandardScheme();
        }
    }

    private static class FeedbackListStandardScheme extends StandardScheme<GetHomeworkCheckFeedbackRsp> {

        private FeedbackListStandardScheme() {
            Class<Hack> hackClass = Hack.class;
        }

        public void read(TProtocol iprot, GetHomeworkCheckFeedbackRsp struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            // Fields are read until a STOP marker. Unknown ids, and id 1 sent with a non-LIST wire
            // type, are skipped rather than rejected, so data from a struct with extra fields
            // still reads.
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // FEEDBACK_LIST
                        if (schemeField.type == TType.LIST) {
                            {
                                TList readList = iprot.readListBegin();
                                // A list field replaces any list the struct already held. The
                                // declared size sets the capacity, and each element reads itself
                                // from the same protocol in order.
                                struct.feedbackList = new ArrayList<HomeworkFeedback>(readList.size);
                                for (int i = 0; i < readList.size; ++i) {
                                    HomeworkFeedback element = new HomeworkFeedback();
                                    element.read(iprot);
                                    struct.feedbackList.add(element);
                                }
                                iprot.readListEnd();
                            }
                            // The non-null list already marks the field as set, so this call
                            // changes nothing.
                            struct.setFeedbackListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // If no list field arrived, for example a stream holding only an unknown field 2
            // followed by STOP, the list stays null and validate throws TProtocolException.
            struct.validate();
        }

        public void write(TProtocol oprot, GetHomeworkCheckFeedbackRsp struct) throws TException {
            // Validating first means a struct without a list throws before anything is written to
            // the protocol.
            struct.validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.feedbackList != null) {
                oprot.writeFieldBegin(FEEDBACK_LIST_FIELD_DESC);
                {
                    // The list header declares STRUCT elements and the current size, so the reader
                    // knows how many HomeworkFeedback values follow.
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.feedbackList.size()));
                    for (HomeworkFeedback item : struct.feedbackList) {
                        item.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class TupleSchemeFactory implements SchemeFactory {
        private TupleSchemeFactory() {
            Class<Hack> hackClass = Hack.class;
        }

        public FeedbackListTupleScheme getScheme() {
            return new FeedbackListTupleScheme();
        }
    }

    private static class FeedbackListTupleScheme extends TupleScheme<GetHomeworkCheckFeedbackRsp> {

        private FeedbackListTupleScheme() {
            Class<Hack> hackClass = Hack.class;
        }

        @Override
        public void write(TProtocol prot, GetHomeworkCheckFeedbackRsp struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            {
                // Requires feedbackList to be non-null, because its size is written
                // unconditionally. The tuple form is a bare count followed by the elements, with
                // no field header, type tag or STOP marker, so both ends must use this exact
                // layout.
                oprot.writeI32(struct.feedbackList.size());
                for (HomeworkFeedback item : struct.feedbackList) {
                    item.write(oprot);
                }
            }
        }

        @Override
        public void read(TProtocol prot, GetHomeworkCheckFeedbackRsp struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            {
                // The element type is not on the wire, so it is supplied here as STRUCT. The count
                // comes straight from the stream: a count of 3 reads exactly three
                // HomeworkFeedback values in order.
                TList readList = new TList(TType.STRUCT, iprot.readI32());
                struct.feedbackList = new ArrayList<HomeworkFeedback>(readList.size);
                for (int i = 0; i < readList.size; ++i) {
                    HomeworkFeedback element = new HomeworkFeedback();
                    element.read(iprot);
                    struct.feedbackList.add(element);
                }
            }
            // There is no validate call on this path; the list is always non-null here because it
            // is created unconditionally above.
            struct.setFeedbackListIsSet(true);
        }
    }

}
