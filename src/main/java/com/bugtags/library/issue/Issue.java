/*
 * Holds one reported issue (text, a marked point on an image, direction, type, priority, assignee)
 * and moves it three ways. It goes into and out of an Android Parcel, out to a JsonStream via
 * toStream, and back in from a Storage via loadFields. Chained setters build an instance, and
 * setPixelX and setPixelY also keep the matching ratio fields in step with the image size from
 * ImageProcessor. IssueCreator rebuilds instances from a Parcel through the package-private
 * constructor.
 */
package com.bugtags.library.issue;

import android.os.Parcel;
import android.os.Parcelable;

import com.bugtags.library.utils.ImageProcessor;
import com.bugtags.library.utils.Storage;

import java.io.IOException;

public class Issue implements Parcelable,JsonStream.JsonSerializable {

    /**
     * 上报Issue的文字描述
     */
    private String description = "";

    /**
     * X方向比例因子
     */
    private double positionX = 0;

    /**
     * 相对图片的X像素坐标
     */
    private long pixelX = 0;

    /**
     * Y方向比例因子
     */
    private double positionY = 0;

    /**
     * 相对图片的Y像素坐标
     */
    private long pixelY = 0;

    /**
     * 方向
     */
    private int direction;

    /**
     * 上报Issue的类型
     */
    private int type = 2;

    /**
     * 上报Issue优先级
     */
    private int priority;

    /**
     * Issue指派人
     */
    private String assignee;

    /**
     * Raw Creator that Android uses to rebuild an Issue from a Parcel; IssueCreator hands back
     * typed Issue objects.
     */
    public final static Creator CREATOR = new IssueCreator();

    public Issue() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering or adding a field in
     * one place without the other shifts every later read.
     */
    private Issue(Parcel in) {
        description = in.readString();
        positionX = in.readDouble();
        pixelX = in.readLong();
        positionY = in.readDouble();
        pixelY = in.readLong();
        direction = in.readInt();
        type = in.readInt();
        priority = in.readInt();
        assignee = in.readString();
    }

    /**
     * 供IssueCreator调用
     */
    Issue(Parcel in, IssueCreator creator) {
        // The creator argument is ignored; the extra parameter only gives IssueCreator, in the
        // same package, a way to reach the private Parcel constructor.
        this(in);
    }

    public Issue setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public Issue setPixelX(long pixelX) {
        this.pixelX = pixelX;
        // Keeps positionX as the fraction of image width, e.g. pixel 540 on a width of 1080 gives
        // 0.5; the division is done in float and then widened to double.
        this.positionX = (float) pixelX / ImageProcessor.imageWidth;
        return this;
    }

    public Issue setAssignee(String assignee) {
        this.assignee = assignee;
        return this;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Restores every field from Storage using the same keys toStream writes, so JSON produced here
     * can be read back, and the default type is overwritten too.
     */
    public void loadFields(Storage scon) {
        description = scon.getString("des");
        positionX = scon.getDouble("x");
        pixelX = scon.getLong("px");
        positionY = scon.getDouble("y");
        pixelY = scon.getLong("py");
        direction = scon.getInt("dir");
        type = scon.getInt("type");
        priority = scon.getInt("priority");
        assignee = scon.getString("assignee");

    }

    public int getType() {
        return type;
    }

    public Issue setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public Issue setPixelY(long pixelY) {
        this.pixelY = pixelY;
        // Mirrors setPixelX, dividing by ImageProcessor.imageHeight instead.
        this.positionY = (float) pixelY / ImageProcessor.imageHeight;
        return this;
    }

    public Issue setDescription(String desc) {
        this.description = desc;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public Issue setType(int type) {
        this.type = type;
        return this;
    }

    public String getAssignee() {
        return assignee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void toStream(JsonStream js) throws IOException {
        js.beginObject();
        // Numeric fields go through a JsonWriter cast to reach its numeric value overloads; these
        // keys must stay in step with loadFields.
        js.name("des").value(description);
        ((JsonWriter) js.name("x")).value(positionX);
        ((JsonWriter) js.name("px")).value(pixelX);
        ((JsonWriter) js.name("y")).value(positionY);
        ((JsonWriter) js.name("py")).value(pixelY);
        ((JsonWriter) js.name("dir")).value(direction);
        ((JsonWriter) js.name("type")).value(type);
        ((JsonWriter) js.name("priority")).value(priority);
        js.name("assignee").value(assignee);
        js.endObject();
    }

    @Override
    public String toString() {
        return super.toString() + " des: " + description + " x: " + positionX + " y: " + positionY + " dir: " + direction + " type: " + type + " priority: " + priority + "assignee: " + assignee;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeDouble(positionX);
        dest.writeLong(pixelX);
        dest.writeDouble(positionY);
        dest.writeLong(pixelY);
        dest.writeInt(direction);
        dest.writeInt(type);
        dest.writeInt(priority);
        dest.writeString(assignee);
    }
}
