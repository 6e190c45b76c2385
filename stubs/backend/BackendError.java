/*
 * Carries the RetCode that BackendServer.serve puts in the reply's result.
 */
package backend;

import com.qualatec.thrift.common.RetCode;

/**
 * A refusal of the stand-in backend: the reply carries this code and message and no body.
 */
public class BackendError extends Exception {
    public final RetCode code;

    public BackendError(RetCode code, String message) {
        super(message);
        this.code = code;
    }
}
