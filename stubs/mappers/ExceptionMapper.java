// Stand-in for Play services' ApiExceptionMapper: how a client turns a failed status into an exception.
package mappers;

public final class ExceptionMapper {
    public ExceptionMapper(int kind) {
    }
}
