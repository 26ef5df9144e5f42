// Stand-in for Retrofit's ExceptionCatchingResponseBody as its source records into it: exception.
package errors;

import java.io.IOException;

public class ErrorHolder {
    public IOException exception;
}
