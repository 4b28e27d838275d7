package feature.home.library.notes_book

/** A book's notes and bookmarks, as the notes screen holds them. */
class NoteModel

class BookmarkModel

class PathResource<T>

class NotesFilter

class NotesAnnotationItem
