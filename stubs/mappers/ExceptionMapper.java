// Stand-in for Play services' ApiExceptionMapper: how a client turns a failed status into an exception.
package mappers;

public final class ExceptionMapper {
    public final int kind;

    public ExceptionMapper(int kind) {
        this.kind = kind;
    }
}
