package content.book.collection;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/** What Service$BookSnippet and its builder can be read by. */
public interface Service$BookSnippetOrBuilder extends MessageLiteOrBuilder {
    String getId();
    ByteString getIdBytes();
    String getTitle();
    ByteString getTitleBytes();
    String getImageUrl();
    ByteString getImageUrlBytes();
    String getAuthor();
    ByteString getAuthorBytes();
}
